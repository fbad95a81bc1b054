package com.weldetix.ysp.cashier;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sunmi.electronicscaleservice.ScaleService;
import com.weldetix.ysp.MyApplication;
import com.weldetix.ysp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/**
 * On a Sunmi till with 称重 ticked in the settings, a goods sold by the kg is weighed on the
 * scale (the stand-in's load is set here) and sold by that weight.
 */
@RunWith(CashierScaleTest.SunmiRunner.class)
@Config(instrumentedPackages = "com.sunmi.scalelibrary")
public class CashierScaleTest extends CashierTestBase {

    /** Makes the device a Sunmi before the app starts; the config above gives it a sandbox of its own. */
    public static class SunmiRunner extends RobolectricTestRunner {
        public SunmiRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            sandbox.bootstrappedClass(ShadowBuild.class).getMethod("setManufacturer", String.class).invoke(null, "SUNMI");
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    @Test
    public void weighedGoodsSellByTheScaleReading() throws Exception {
        // a Sunmi till would also start MQTT, which needs a broker; that is the home shell's, not this test's
        MyApplication.isAllowToConnect = false;
        openCashier();
        click(home.findViewById(R.id.btn_home_set));
        click(home.findViewById(R.id.cb_show_weigh));
        click(home.findViewById(R.id.btn_cashier));
        ScaleService.Stub.setWeight(1500);
        tapGoods("苹果");
        Dialog weigh = ShadowDialog.getLatestDialog();
        await(() -> "1.5".equals(((TextView) weigh.findViewById(R.id.goods_weigh)).getText().toString()));
        click(weigh.findViewById(R.id.li_jiesuan));
        payCash();

        JsonObject line = lastOrder().getAsJsonArray("Goods").get(0).getAsJsonObject();
        assertEquals(1.5, line.get("PM_Number").getAsDouble(), 0.001);
        assertEquals(14.85, line.get("PM_Money").getAsDouble(), 0.001);
        assertEquals(49, stock("G5010-04"), 0.001);
    }

    @Test
    public void scaleStillWeighsAfterAnotherPageAndAStop() throws Exception {
        MyApplication.isAllowToConnect = false;
        openCashier();
        TextView weight = cashier.getView().findViewById(R.id.tv_scale_weight);
        click(home.findViewById(R.id.btn_home_set));
        click(home.findViewById(R.id.btn_cashier));
        ScaleService.Stub.setWeight(1200);
        await(() -> "1.2".equals(weight.getText().toString()));
        assertEquals("1.2", weight.getText().toString());
        homeController.pause().stop().restart().start().resume();
        ScaleService.Stub.setWeight(2300);
        await(() -> "2.3".equals(weight.getText().toString()));
        assertEquals("2.3", weight.getText().toString());
    }
}
