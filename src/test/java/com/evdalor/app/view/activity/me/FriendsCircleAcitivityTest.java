/*
 * Shows a user's invitation circle on FriendsCircleAcitivity. The user signs up with no code. A
 * friend then signs up with the user's invitation code, looked up in AccountArea by the user's
 * token. The header must show the inviter's name and phone, and the list must hold just the
 * friend, identified by phone.
 */
package com.evdalor.app.view.activity.me;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.transaction.SearchFriendsCircleBean;
import com.evdalor.backend.AccountArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendsCircleAcitivityTest {

    @Test
    public void showsWhoInvitedTheUserAndTheFriendsTheUserInvited() throws Exception {
        AccountArea accounts = StandInBackend.use().area(AccountArea.class);
        Login me = SignedInUser.signUpAndIn("secret1");
        String myCode = accounts.user(me.getDATA().getToken()).invitationCode;
        Login friend = SignedInUser.signUpAndIn("secret2", myCode);
        // The friend's sign-up changed the current login, so it is set back to the user before the
        // screen opens.
        Login.setInstance(me);
        FriendsCircleAcitivity activity = Robolectric.buildActivity(FriendsCircleAcitivity.class).setup().get();

        ListView friends = (ListView) activity.findViewById(R.id.my_shape_rv);
        // The adapter is set only when the circle arrives, so the test waits for it.
        SignedInUser.idleUntil(() -> friends.getAdapter() != null);
        // For a user who signed up without a code, the inviter shown is this name and phone.
        assertEquals("Evdalor", ((TextView) activity.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("13800000001", activity.phone.getText().toString());
        assertEquals(1, friends.getAdapter().getCount());
        assertEquals(friend.getDATA().getPhone(),
                ((SearchFriendsCircleBean.DATABean) friends.getAdapter().getItem(0)).getPhone());
    }
}
