package com.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;

public class TileScreensTest extends AppTestBase {

    @Test
    public void earlyAndLateDeparturesOfTheDispatchersLinesToday() throws Exception {
        login("01", "D01");
        Activity screen = openTile("抢误点");
        assertEquals(Arrays.asList(
                "车号:粤A1001  司机:王建国  计划发车:07:00  实际发车:07:03  抢误点(分):3",
                "车号:粤A1001  司机:王建国  计划发车:09:00  实际发车:08:56  抢误点(分):-4",
                "车号:粤A1002  司机:李明  计划发车:07:30  实际发车:07:41  抢误点(分):11",
                "车号:粤A1021  司机:赵强  计划发车:06:30  实际发车:06:28  抢误点(分):-2",
                "车号:粤A1021  司机:赵强  计划发车:08:00  实际发车:08:09  抢误点(分):9"), rows(screen, R.id.listView));
    }

    @Test
    public void alarmsOfTheDispatchersBusesToday() throws Exception {
        login("01", "D01");
        Activity screen = openTile("报警信息");
        String today = LocalDate.now().toString();
        assertEquals(Arrays.asList("时间:" + today + " 07:25  车号:粤A1001  司机:王建国  报警:超速",
                "时间:" + today + " 08:02  车号:粤A1002  司机:李明  报警:车门未关行驶",
                "时间:" + today + " 09:40  车号:粤A1021  司机:赵强  报警:急刹车"), rows(screen, R.id.listView));
    }

    @Test
    public void theDriversCardShowsTheirCodeAsAQrCode() throws Exception {
        login("02", "1001");
        Activity screen = openTile("司机卡");
        assertEquals("1001", ((TextView) screen.findViewById(R.id.tvMessage)).getText().toString());
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("1001", new QRCodeReader().decode(image).getText());
    }
}
