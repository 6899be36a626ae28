package com.alnoto.work.ui;

import android.content.Intent;
import android.view.View;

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
 * J14: the contract files, the company registration and the image preview, from the info tab.
 */
public class DecorateFilesTest extends AppTestCase {

    @Test
    public void contractAndRegistrationOpenPreview() {
        DecorateOrderDetailActivity detail = detail("ZX3001");
        click(detail, R.id.rl_decorate_contract);
        DecorateContractActivity contract = follow(DecorateContractActivity.class);
        RecyclerView files = contract.findViewById(R.id.recyclerView);
        assertEquals(2, files.getAdapter().getItemCount());
        click(cell(files, 1));
        PreviewImageActivity preview = follow(PreviewImageActivity.class);
        assertTrue(preview.getIntent().getStringArrayListExtra("urls").get(1).endsWith("files/contract-2.png"));
        assertEquals("2/2", text(preview, R.id.tv_indicator));
        ((ViewPager) preview.findViewById(R.id.viewPager_preview)).setCurrentItem(0);
        assertEquals("1/2", text(preview, R.id.tv_indicator));

        click(detail, R.id.rl_decorate_registration);
        DecorateRegistrationActivity registration = follow(DecorateRegistrationActivity.class);
        assertEquals("长沙美居装饰工程有限公司", text(registration, R.id.tv_company_name));
        assertEquals("91430100MA4L000001", text(registration, R.id.tv_license_no));
        click(cell(registration.findViewById(R.id.recyclerView_company_images), 0));
        assertEquals("1/1", text(follow(PreviewImageActivity.class), R.id.tv_indicator));

        click(detail("ZX3002"), R.id.rl_decorate_registration);
        assertEquals("湖南家和装饰有限公司", text(follow(DecorateRegistrationActivity.class), R.id.tv_company_name));
    }

    @Test
    public void noContractShowsNothingAndUnknownCompanyIsReported() {
        for (String contracts : new String[]{null, "", " , , , "}) {
            DecorateContractActivity contract = launch(DecorateContractActivity.class, new Intent(
                    RuntimeEnvironment.getApplication(), DecorateContractActivity.class).putExtra("contracts", contracts));
            assertEquals(0, ((RecyclerView) contract.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        }
        launch(DecorateRegistrationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DecorateRegistrationActivity.class).putExtra("companyId", "CO99"));
        assertEquals("装修公司不存在", toast());
    }

    private DecorateOrderDetailActivity detail(String id) {
        return launch(DecorateOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DecorateOrderDetailActivity.class).putExtra("ticketId", id));
    }

    private static View cell(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
