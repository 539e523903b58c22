/*
 * Fills DetailsActivity's annotated view fields from a root view and routes clicks on the
 * previous, next and share buttons to the matching activity methods. Each lookup fails if its view
 * is missing from the layout. The constructor keeps the three button views so that unbind can
 * detach their listeners, then null out every field. unbind can succeed only once per binding.
 */
package syvenix.achyutam;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as cleared.
   */
  private DetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listeners it added.
   */
  private View btnPrevView;
  private View btnNextView;
  private View btnShareView;

  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    target.scroll_view_main = Utils.findRequiredViewAsType(source, R.id.scroll_view_main, "field 'scroll_view_main'", ScrollView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    View view;
    // The description string appears in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.btn_prev, "field 'btn_prev' and method 'prev'");
    target.btn_prev = Utils.castView(view, R.id.btn_prev, "field 'btn_prev'", ImageView.class);
    btnPrevView = view;
    // The debouncing listener filters rapid repeated clicks before it calls into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.prev();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", ImageView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'share'");
    target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", ImageView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_view_main = null;
    target.rl_content = null;
    target.tv_detail = null;
    target.btn_prev = null;
    target.btn_next = null;
    target.btn_share = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    btnPrevView.setOnClickListener(null);
    btnPrevView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
