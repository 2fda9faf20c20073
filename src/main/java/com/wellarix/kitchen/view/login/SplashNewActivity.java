/*
 * Shows the same splash layout for about 6.1 seconds, then opens the main screen when "isLogin" in
 * "mySP" is 1, or the login screen otherwise, and finishes itself. A self-reposting Runnable on a
 * Handler counts down from 3 and navigates only when the count hits zero.
 */
package com.wellarix.kitchen.view.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.view.MainActivity;

public class SplashNewActivity extends AppCompatActivity {

    private static final int CAMERA_REQUEST_CODE = 8675309;

    /**
     * With 3, runs happen at 100 ms (count 2), 3100 ms (count 1) and 6100 ms (count 0,
     * navigation).
     */
    int time = 3;

    Handler handler = new Handler();

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time > 0) {
                handler.postDelayed(this, 3000);
            }


            if (time == 0) {
                // Finishing before starting the next screen keeps the splash out of the back
                // stack.
                finish();
                SharedPreferences sharedPreferences = getSharedPreferences("mySP", Context.MODE_PRIVATE);

                int i = sharedPreferences.getInt("isLogin", 0);
                // Any value but 1, including the default 0 for a missing key, sends the user to
                // login.
                if (i == 1) {
                    //跳转到主页
                    Intent intent = new Intent(SplashNewActivity.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    //跳转到登录页
                    Intent intent = new Intent(SplashNewActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        handler.postDelayed(runnable, 100);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable prevents navigation after the activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

}
