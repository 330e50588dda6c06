/*
 * Exit prompt with two buttons. Yes closes the whole task through finishAffinity. No starts
 * HomeActivity and finishes this screen, so the prompt does not stay on the back stack.
 */
package lanrotra.videomeganabadle.SplashExit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import lanrotra.videomeganabadle.HomeActivity;
import lanrotra.videomeganabadle.R;

public class BackActivity extends AppCompatActivity {

    Button btn_yes, btn_no;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);

        btn_yes = findViewById(R.id.btn_yes);
        btn_no = findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and every screen below it in the task.
                finishAffinity();
            }
        });

        btn_no.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // HomeActivity is started before finish so that a screen stays in front. Without
                // finish, pressing back on home would bring this prompt back.
                startActivity(new Intent(BackActivity.this, HomeActivity.class));
                finish();
            }
        });
    }
}
