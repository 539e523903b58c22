/*
 * Wires the player screen's controls to PlayerActivity: the constructor looks up five required
 * views by ID in the given source view and attaches a click handler to each that calls the
 * matching method on the activity. The mute and play views are also cast to ImageView and stored
 * in the activity's fields. unbind reverses all of this once: it detaches every listener and
 * clears the references.
 */
package syvenix.achyutam;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is how unbind detects bindings that
   * were already cleared.
   */
  private PlayerActivity target;

  /**
   * Each button view is kept here so unbind can detach its listener; stop, forward and rewind are
   * held only here because the activity has no fields for them.
   */
  private View btnMuteView;

  private View btnPlayView;

  private View btnStopView;

  private View btnForwardView;

  private View btnRewindView;

  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // Using the decor view lets the lookup search the whole window, so setContentView must already
    // have run, or findRequiredView throws for the first missing ID.
    this(target, target.getWindow().getDecorView());
  }

  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_mute, "field 'btn_mute' and method 'mute'");
    target.btn_mute = Utils.castView(view, R.id.btn_mute, "field 'btn_mute'", ImageView.class);
    btnMuteView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap calls mute once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mute();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btn_play' and method 'play'");
    target.btn_play = Utils.castView(view, R.id.btn_play, "field 'btn_play'", ImageView.class);
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.play();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "method 'stop'");
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stop();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forward, "method 'forward'");
    btnForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forward();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rewind, "method 'rewind'");
    btnRewindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rewind();
      }
    });
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    // A second call to unbind fails here instead of dereferencing listeners that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views after unbinding.
    target.btn_mute = null;
    target.btn_play = null;

    btnMuteView.setOnClickListener(null);
    btnMuteView = null;
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    btnForwardView.setOnClickListener(null);
    btnForwardView = null;
    btnRewindView.setOnClickListener(null);
    btnRewindView = null;
  }
}
