/*
 * Checks the screens reached from a decoration detail's info tab: the contract file list and the
 * company registration page both lead to the image preview. The preview receives the whole URL
 * list, opens at the tapped image and shows position/total in its indicator. The second test
 * checks that blank contract extras give an empty list.
 */
package com.alnoto.work.ui;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alnoto.AppTestCase;
import com.alnoto.R;
import com.alnoto.work.ui.image.PreviewImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The contract files, the company registration and the image preview, from the info tab.
 */
public class DecorateFilesTest extends AppTestCase {

    @Test
    public void contractAndRegistrationOpenPreview() {
        DecorateOrderDetailActivity detail = decoration("ZX3001");
        click(detail, R.id.rl_decorate_contract);
        DecorateContractActivity contract = follow(DecorateContractActivity.class);
        RecyclerView files = contract.findViewById(R.id.recyclerView);
        assertEquals(2, files.getAdapter().getItemCount());
        // Tapping the second file opens the preview at index 1, shown as 2/2; paging to 0 then
        // updates the indicator to 1/2.
        click(row(files, 1));
        PreviewImageActivity preview = follow(PreviewImageActivity.class);
        assertTrue(preview.getIntent().getStringArrayListExtra("urls").get(1).endsWith("files/contract-2.png"));
        assertEquals("2/2", text(preview, R.id.tv_indicator));
        ((ViewPager) preview.findViewById(R.id.viewPager_preview)).setCurrentItem(0);
        assertEquals("1/2", text(preview, R.id.tv_indicator));

        click(detail, R.id.rl_decorate_registration);
        DecorateRegistrationActivity registration = follow(DecorateRegistrationActivity.class);
        assertEquals("长沙美居装饰工程有限公司", text(registration, R.id.tv_company_name));
        assertEquals("91430100MA4L000001", text(registration, R.id.tv_license_no));
        // A single company image gives 1/1.
        click(row(registration.findViewById(R.id.recyclerView_company_images), 0));
        assertEquals("1/1", text(follow(PreviewImageActivity.class), R.id.tv_indicator));

        // A second order shows its own company name rather than the one seen for ZX3001.
        click(decoration("ZX3002"), R.id.rl_decorate_registration);
        assertEquals("湖南家和装饰有限公司", text(follow(DecorateRegistrationActivity.class), R.id.tv_company_name));
    }

    @Test
    public void noContractShowsNothing() {
        // A null string, an empty string and a string of commas with blanks must all give zero
        // files. Empty pieces between commas are therefore dropped rather than listed as rows.
        for (String contracts : new String[]{null, "", " , , , "}) {
            DecorateContractActivity contract = launch(DecorateContractActivity.class, new Intent(
                    RuntimeEnvironment.getApplication(), DecorateContractActivity.class).putExtra("contracts", contracts));
            assertEquals(0, ((RecyclerView) contract.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        }
    }

    /**
     * Opens the detail without a type extra, unlike the handling tests, which pass one.
     */
    private DecorateOrderDetailActivity decoration(String id) {
        return launch(DecorateOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DecorateOrderDetailActivity.class).putExtra("ticketId", id));
    }
}
