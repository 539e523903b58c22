/*
 * Turns the home screen's two controls into navigation. A tapped list row starts DetailsActivity
 * with the row's position in the "clickPosition" extra. The player button starts PlayerActivity
 * with no extras.
 */
package syvenix.achyutam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen opened by SplashActivity. Lists the titles of R.array.pages; a tapped row opens
 * DetailsActivity at that page, and the player button opens PlayerActivity.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ListView list_pages = findViewById(R.id.list_pages);
        list_pages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HomeActivity.this, DetailsActivity.class);
                // The zero-based row index also indexes the page texts: ReadingTest opens row 2
                // and expects titles[2] with texts[2].
                intent.putExtra("clickPosition", position);
                startActivity(intent);
            }
        });

        findViewById(R.id.btn_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are needed because the track and its timing live in the static fields
                // of MyApplication, which outlive this screen.
                startActivity(new Intent(HomeActivity.this, PlayerActivity.class));
            }
        });
    }
}
