package com.evdalor.app.view.activity.wealth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdalor.app.SignedInUser;
import com.evdalor.app.StandInBackend;
import com.evdalor.app.model.entity.Login;
import com.evdalor.app.util.PasswordUtil;
import com.evdalor.backend.WalletArea;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Users of the wealth screens' tests: signed up and in through the presenters, with their wallets in the backend stand-in. */
public final class WealthUsers {

    private WealthUsers() {
    }

    /** Signs a new user up and in, as RegisterActivity and LoginActivity do, and returns the sign-in's Login. */
    public static Login signUp() throws Exception {
        return SignedInUser.signUp("secret1", "6000001");
    }

    /** Signs a new user up and in, makes it the app's signed-in user and gives it the payment password 123456. */
    public static Login signIn() throws Exception {
        Login login = SignedInUser.signUpAndIn("secret1");
        wallet(login).paymentPassword = PasswordUtil.encrypt("123456");
        return login;
    }

    /** Signs the seeded user (stubs/backend/seed.json, its wallet in wallet.json) in and makes it the app's signed-in user: for tests that only read its points. */
    public static Login signInSeeded() throws Exception {
        StandInBackend.use();
        Login login = SignedInUser.signIn("13800000001", "123456").success(300, Login.class);
        Login.setInstance(login);
        return login;
    }

    /** The user's wallet in the backend stand-in. */
    public static WalletArea.Wallet wallet(Login login) throws Exception {
        return StandInBackend.use().area(WalletArea.class).wallet(login.getDATA().getId());
    }

    /** Runs the main looper until the condition holds (the stand-in answers on its own thread). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("not within 10 s", System.currentTimeMillis() < deadline);
            // past a frame, so that layout passes (e.g. of a list that got its items) run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** The texts of the TextViews in a view tree, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The texts of a list's rows, each bound to a fresh holder by the list's adapter (whether or not the list laid it out yet). */
    @SuppressWarnings("unchecked")
    public static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.addAll(texts(holder.itemView));
        }
        return texts;
    }
}
