/*
 * Shows one page at a time from two string arrays, one of titles and one of texts, both read at
 * the same index, clickPosition. The starting index comes from the launching intent. The previous
 * and next buttons move the index within the title array's bounds. The share button sends the
 * current page as plain text. The menu grows or shrinks both font sizes together. onResume redraws
 * the current page, reapplies the sizes and requests a banner ad, which stays hidden until it has
 * loaded.
 */
package syvenix.achyutam;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DetailsActivity extends AppCompatActivity{


    @BindView(R.id.scroll_view_main)
    ScrollView scroll_view_main;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.btn_prev)
    ImageView btn_prev;
    @BindView(R.id.btn_next)
    ImageView btn_next;
    @BindView(R.id.btn_share)
    ImageView btn_share;


    /**
     * Sizes are in sp, the unit setTextSize(float) uses. They are kept only in these fields, so
     * they return to 29 and 24 whenever the activity is recreated.
     */
    float font_size_title = 29, font_size_details = 24;
    /**
     * Index into both str_arr_title and str_arr_detail. Because the same index reads both arrays,
     * the arrays must line up entry for entry.
     */
    private int clickPosition = 0;

    String[] str_arr_title = null;
    String[] str_arr_detail = null;
    private TextView tv_title;

    @OnClick(R.id.btn_prev)
    public void prev(){
        // At the first page (index 0) the tap does nothing, so the index never goes negative.
        if(clickPosition>0){
            clickPosition--;
            tv_title.setText(str_arr_title[clickPosition]);
            tv_detail.setText(str_arr_detail[clickPosition]);
            // The scroll view keeps its offset between pages, so it jumps back to the top to show
            // the start of the new text.
            scroll_view_main.smoothScrollTo(0, 0);
        }
    }


    @OnClick(R.id.btn_next)
    public void next(){
        // The bound comes from the title array alone. For example, with 10 titles the last index
        // is 9, and a tap at 9 does nothing.
        if(clickPosition<str_arr_title.length-1){
            clickPosition++;
            tv_title.setText(str_arr_title[clickPosition]);
            tv_detail.setText(str_arr_detail[clickPosition]);
            scroll_view_main.smoothScrollTo(0,0);
        }
    }
    @OnClick(R.id.btn_share)
    public void share(){

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject reads "<app name> : <current title>".
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)+" : "+tv_title.getText());
        // The body is the page text followed by the link string resource and then the package
        // name, joined with no separator.
        intent.putExtra(Intent.EXTRA_TEXT, tv_detail.getText() + getString(R.string.play_store_link)+getPackageName());

        // Wraps the intent in a chooser so the user picks the target app each time.
        startActivity(Intent.createChooser(intent,"Share this via "));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Must run after setContentView and before any use of the annotated fields.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // tv_title has no @BindView, so it is looked up by hand. The layout must already be set.
        tv_title = findViewById(R.id.tv_title);

        str_arr_title = getResources().getStringArray(R.array.pages);
        str_arr_detail = getResources().getStringArray(R.array.sunderkand);

        Intent intent = getIntent();
        // With no extra the index defaults to 0. An index outside the arrays would throw when
        // onResume reads them.
        clickPosition = intent.getIntExtra("clickPosition", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, so the texts and sizes always match the current
        // index and the font fields.
        tv_title.setText(str_arr_title[clickPosition]);
        tv_detail.setText(str_arr_detail[clickPosition]);
        tv_title.setTextSize(font_size_title);
        tv_detail.setTextSize(font_size_details);


        // this will load Ad//

        final AdView adView = findViewById(R.id.adView);
        // A new request is built on each resume. The listed device IDs receive test ads instead of
        // live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("D4D4A4D389154F36B5B792A1FB2084F6")
                .addTestDevice("294D8988C028F44FF09487C556E9240D")
                .addTestDevice("09D9FF18AE36200176BBFFD0F8BE8DEE")
                .addTestDevice("E78C36CC39D4016722CB90D048DEE84D")
                .addTestDevice("647A45D6254CE59E77CD2D03118D27EB")
                .addTestDevice("4EBCEB7E4069914CBFB87F5751BC8286")
                .addTestDevice("E64C1ED82815A4F9B7F1F61E5EED49D7")
                .addTestDevice("CF67D5C8DE8E6F9139346C24051C8F4F")
                .addTestDevice("DDB80CF2686197087FAC320A6D625CB8")
                .build();
        adView.loadAd(adRequest);
        // The ad view becomes visible only after an ad has loaded, so a failed load leaves it
        // hidden.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the font-size items handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_right_side, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The Up arrow enabled in onCreate closes this screen.
            case android.R.id.home:
                finish();
                return true;

            case R.id.menu_item_font_increase:

                // Each tap adds 0.5 sp to both sizes, keeping the 5 sp gap. For example, 29/24
                // becomes 29.5/24.5.
                font_size_title += 0.5;
                font_size_details += 0.5;
                tv_title.setTextSize(font_size_title);
                tv_detail.setTextSize(font_size_details);
                return true;

            case R.id.menu_item_font_decrease:

                // Subtracts the same 0.5 sp step from both sizes. For example, 29/24 becomes
                // 28.5/23.5.
                font_size_title -= 0.5;
                font_size_details -= 0.5;
                tv_title.setTextSize(font_size_title);
                tv_detail.setTextSize(font_size_details);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
