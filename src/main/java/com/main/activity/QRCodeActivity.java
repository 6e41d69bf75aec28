/*
 * Reads the stored userCode, shows it as text, and draws it as a 480-by-480 QR code; if encoding
 * fails, the text gets a failure note instead. qrCode turns zxing's bit matrix into a
 * black-and-white bitmap one pixel per cell.
 */
package com.main.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.main.R;
import com.pub.MySharedPreferencesHelper;

/**
 * The driver's card: the driver's userCode and a QR code of it.
 */
public class QRCodeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_qrcode);
        findViewById(R.id.tvBack).setOnClickListener(view -> finish());
        new MySharedPreferencesHelper(this, "login");
        // Defaults to an empty string when the login store has no userCode.
        String userCode = MySharedPreferencesHelper.getData(this, "userCode", "");
        ((TextView) findViewById(R.id.tvMessage)).setText(userCode);
        // Only a WriterException is caught; the image then stays empty and the message line shows
        // the code with an appended failure note.
        try {
            ((ImageView) findViewById(R.id.imageView)).setImageBitmap(qrCode(userCode, 480));
        } catch (WriterException e) {
            ((TextView) findViewById(R.id.tvMessage)).setText(userCode + " 二维码生成失败");
        }
    }

    /**
     * Encodes text at size by size pixels and returns an opaque bitmap of the same size.
     */
    static Bitmap qrCode(String text, int size) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // The pixel array is row-major: size 480 gives 230400 entries, and cell (x=3, y=2) sits at
        // 2*480+3 = 963.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // A set matrix cell becomes black and an unset one white.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
