/*
 * setContentView wraps each screen layout in the activity_base_toolbar frame. onCreate then looks
 * up the bar's views, so the content must already be set when super.onCreate returns. A subclass
 * that sets up its own status bar opts out through customImmersionBar, which initToolBar checks.
 */
package com.alnoto.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnoto.R;

/**
 * Screen under a title bar (iv_back, tv_title, tv_right): the title shows getCurrentTitle() and
 * the back arrow closes the screen. A layout with a back arrow of its own brings its own header
 * and gets no bar.
 */
public abstract class BaseToolBarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = findViewById(R.id.tv_title);
        // A screen with its own header may have no tv_title, hence the null check. iv_back must
        // exist in either case, because its listener is set without a check.
        if (title != null) {
            title.setText(getCurrentTitle());
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    /**
     * Puts the screen's layout under the title bar, so both are bound together.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base_toolbar);
        ViewGroup content = findViewById(R.id.fl_content);
        View screen = getLayoutInflater().inflate(layoutResID, content, false);
        // When the screen has its own back arrow, the toolbar frame is dropped and the screen
        // becomes the whole content; otherwise the screen is placed in fl_content under the bar.
        if (screen.findViewById(R.id.iv_back) != null) {
            super.setContentView(screen);
        } else {
            content.addView(screen);
        }
    }

    /**
     * The activity's label from the manifest, unless a screen names its own title.
     */
    public String getCurrentTitle() {
        return String.valueOf(getTitle());
    }

    /**
     * Return true after setting up the status bar yourself; the default one is then skipped.
     */
    public boolean customImmersionBar() {
        return false;
    }

    @Override
    public void initToolBar() {
        if (!customImmersionBar()) {
            super.initToolBar();
        }
    }
}
