/*
 * Checks that the share screen's QR image decodes to the sign-up link carrying the signed-in
 * user's id as its invitation parameter.
 */
package com.evdalor.app.view.activity.me;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.model.entity.Login;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyShareZxingActivityTest {

    @Test
    public void theQrCodeInvitesToSignUpWithTheUsersId() throws Exception {
        // The user is signed in before the activity is built, because the expected text ends with
        // this login's id.
        Login login = SignedInUser.signUpAndIn("secret1");
        MyShareZxingActivity activity = Robolectric.buildActivity(MyShareZxingActivity.class).setup().get();

        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgZxing)).getDrawable()).getBitmap();
        // getPixels fills the array row by row, with the bitmap width as stride, giving the ARGB
        // layout that RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns luminance into black and white, and QRCodeReader throws if it
        // finds no code, so an unreadable image fails the test before the assertion.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();

        // The whole decoded text must match exactly, so any other host, path or extra parameter
        // fails.
        assertEquals("https://share.example/Mall/app_html/app_register.html?invitation_id=" + login.getDATA().getId(), text);
    }
}
