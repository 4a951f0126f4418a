/*
 * Makes a transfer through the presenter as the transfer screen would, then opens the balance
 * record and waits for its list to show the outgoing amount and the receiver's name.
 */
package com.evdalor.app.view.activity.wealth;

import static org.junit.Assert.assertTrue;

import com.evdalor.app.R;
import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.Bean;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.presenter.ItemRequest;
import com.evdalor.app.util.PasswordUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.HashMap;

/** The balance record lists a transfer made, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerDetailsActivityTest {

    @Test
    public void theRecordListsATransferToAFriend() throws Exception {
        Login friend = WealthUsers.signUp();
        // The user signs in last, so the token used below and the record screen belong to the
        // user, not the friend.
        Login user = WealthUsers.signIn();
        // A balance of 50 covers the 30 transferred.
        WealthUsers.wallet(user).balance = new BigDecimal("50");
        // as TransferActivity, once the password is typed
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", user.getDATA().getToken());
        map.put("opposite_party_id", String.valueOf(friend.getDATA().getId()));
        map.put("security_password", PasswordUtil.encrypt("123456"));
        map.put("money", "30");
        Answer answer = new Answer();
        new ItemRequest(answer, RuntimeEnvironment.getApplication()).friendsTransfer(map);
        // Waits for a successful answer before the record is opened.
        answer.success(308, Bean.class);

        ConsumerDetailsActivity activity = Robolectric.buildActivity(ConsumerDetailsActivity.class).setup().get();
        // The transfer appears as 30 taken off, shown with two decimals.
        WealthUsers.until(() -> WealthUsers.texts(activity.findViewById(R.id.recyclerView)).contains("-30.00"));

        // The row names the receiver by username after the transfer-to prefix.
        assertTrue(WealthUsers.texts(activity.findViewById(R.id.recyclerView)).contains("转账给" + friend.getDATA().getUsername()));
    }
}
