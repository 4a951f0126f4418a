/*
 * Drives the opening screen through both ID photo picks, an address event, a payment method and an
 * amount, then submits. Photos are compressed in the background into the screen's imageFiles list,
 * so each pick waits for its slot before the next one starts. The submission is complete once the
 * wallet holds a card, which is then read back through the presenter as the wealth tab does.
 */
package com.evdalor.app.view.activity.wealth;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.evdalor.app.R;
import com.evdalor.app.PickedPhotos;
import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.application.MyApplication;
import com.evdalor.app.model.entity.Address;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.NewBankEnity;
import com.evdalor.app.presenter.PhotoRequest;
import com.evdalor.backend.WalletArea;
import com.google.gson.Gson;
import com.zxy.tiny.Tiny;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

/** Applying for the joint card with both ID card photos: the stand-in keeps the application, which waits for its (unpaid) first payment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BankOpenningActivityTest {

    @Test
    public void theApplicationWithBothPhotosWaitsForItsPayment() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The screen compresses the picked photos with Tiny, which needs the application before
        // its first use.
        Tiny.getInstance().init(app);
        Login login = WealthUsers.signIn();
        Intent intent = new Intent(app, BankOpenningActivity.class).putExtra("type", 0);
        BankOpenningActivity activity = Robolectric.buildActivity(BankOpenningActivity.class, intent).setup().get();

        List<File> photos = photos(activity);
        // The click asks for a photo, and onActivityResult then delivers the picked file: request
        // code 0 is the front, 1 is the back, and -1 is RESULT_OK.
        activity.findViewById(R.id.imgIDCard1).performClick();
        PickedPhotos.pick(app, "front.jpg");
        activity.onActivityResult(0, -1, null);
        // Waits for the front slot to fill before picking the back.
        WealthUsers.until(() -> photos.get(0) != null);
        activity.findViewById(R.id.imgIDCard2).performClick();
        PickedPhotos.pick(app, "back.jpg");
        activity.onActivityResult(1, -1, null);
        WealthUsers.until(() -> photos.get(1) != null);
        // Posts an address on the default EventBus, where the screen receives a chosen address.
        EventBus.getDefault().post(new Gson().fromJson("{\"address_id\":3,\"name\":\"张三\",\"phone\":\"13800000002\","
                + "\"province\":\"广东省\",\"city\":\"深圳市\",\"county\":\"南山区\",\"detail\":\"科技园1号\"}", Address.class));
        activity.findViewById(R.id.layout_alipay).performClick();
        ((EditText) activity.findViewById(R.id.edit_approve_code)).setText("100");
        // Submits the application with the typed amount.
        activity.findViewById(R.id.btnRecharge).performClick();
        WalletArea.Wallet wallet = WealthUsers.wallet(login);
        // The card field is set once the backend has kept the application.
        WealthUsers.until(() -> wallet.card != null);

        HashMap<String, Object> params = new HashMap<>();
        params.put("token", login.getDATA().getToken());
        Answer answer = new Answer();
        new PhotoRequest(answer, app).queryBankCard(params);
        NewBankEnity card = answer.success(319, NewBankEnity.class);
        assertEquals(1, card.getDATA().getCard_state());
        // The typed amount of 100 comes back as the card's money.
        assertEquals("100", card.getDATA().getCard_money());
    }

    /** The screen's two ID card photos, filled in once compressed. */
    @SuppressWarnings("unchecked")
    private static List<File> photos(BankOpenningActivity activity) throws Exception {
        // imageFiles is private, so it is read by reflection; the list itself is returned, so the
        // waits above see its slots fill.
        Field field = BankOpenningActivity.class.getDeclaredField("imageFiles");
        field.setAccessible(true);
        return (List<File>) field.get(activity);
    }
}
