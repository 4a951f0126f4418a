/*
 * Builds the joint card screen from the card extra, as the wealth tab passes it: null for a user
 * without a card, otherwise the card that the backend reports. Without a card, the apply button
 * leads to the opening screen; with one, the card row shows its state and number and opens the
 * card details.
 */
package com.evdalor.app.view.activity.wealth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evdalor.app.R;
import com.evdalor.app.StandInBackend.Answer;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.model.entity.NewBankEnity;
import com.evdalor.app.presenter.PhotoRequest;
import com.evdalor.app.view.activity.wall.BankCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** The joint card screen, given the card the backend stand-in tells the wealth tab of, as WealthFragment starts it. */
@RunWith(RobolectricTestRunner.class)
public class BankActivityTest {

    @Test
    public void withoutACardItOpensTheApplication() {
        // The cast selects one putExtra overload for the null value, which would otherwise be
        // ambiguous.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankActivity.class).putExtra("newBankEnity", (NewBankEnity) null);
        BankActivity activity = Robolectric.buildActivity(BankActivity.class, intent).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.ly_card).getVisibility());
        activity.findViewById(R.id.btn_apply).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BankOpenningActivity.class.getName(), next.getComponent().getClassName());
        // Type 0 is the application that BankOpenningActivityTest drives; the default of -1 makes
        // a missing extra fail this assert.
        assertEquals(0, next.getIntExtra("type", -1));
    }

    @Test
    public void showsTheOpenCardAndOpensItsDetails() throws Exception {
        // The seeded user has an open card on the backend, which is fetched the way the wealth tab
        // fetches it.
        NewBankEnity card = jointCard(WealthUsers.signInSeeded());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankActivity.class).putExtra("newBankEnity", card);
        BankActivity activity = Robolectric.buildActivity(BankActivity.class, intent).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.ly_apply).getVisibility());
        assertEquals("已开通", ((TextView) activity.findViewById(R.id.tv_state)).getText().toString());
        // The card number is shown split into groups of four digits.
        assertEquals("6226 0000 1234 5678", ((TextView) activity.findViewById(R.id.tv_card)).getText().toString());
        activity.findViewById(R.id.ly_card).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Builds the details screen from the started intent to check that the intent carries the
        // card.
        BankCardActivity details = Robolectric.buildActivity(BankCardActivity.class, next).setup().get();
        assertEquals("Evdalor", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
    }

    /** The card as the wealth tab asks the stand-in for it. */
    private static NewBankEnity jointCard(Login login) throws Exception {
        // Only the session token is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", login.getDATA().getToken());
        Answer answer = new Answer();
        new PhotoRequest(answer, RuntimeEnvironment.getApplication()).queryBankCard(params);
        // Waits for the request to answer and returns the parsed body.
        return answer.success(319, NewBankEnity.class);
    }
}
