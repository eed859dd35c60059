/*
 * Checks that a saved login survives a simulated restart. The test saves the login params, session
 * and recommender, sets the in-memory session to null and calls load, as a new start would, and
 * then expects every value back. After clearSession and another load, it expects no login at all.
 * Before each test, AppUtils.initApp is given the Robolectric application.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quarinex.ftreasure.mvp.model.entity.LoginParamsEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The login kept across starts, as the login dialog saves it, Splash reads it on the next start,
 * and Settings clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserSessionTest {

    @Before
    public void setUp() {
        AppUtils.initApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loginIsRestoredOnANewStartUntilCleared() {
        LoginParamsEntity params = new LoginParamsEntity();
        params.setLoginAccount("13800000000");
        params.setPassword("secret1");
        UserSession.saveLoginParams(params);
        UserSession.saveSession("s-123");
        UserSession.saveRecommender("R9");

        // Dropping the cached session forces load to restore it from storage rather than keep it
        // from memory.
        UserSession.session = null;
        UserSession.load();

        assertTrue(UserSession.isLoggedIn());
        assertEquals("s-123", UserSession.getSessionOrEmpty());
        assertEquals("13800000000", UserSession.getLoginParams().getLoginAccount());
        assertEquals("R9", UserSession.getRecommender());

        UserSession.clearSession();
        UserSession.load();

        assertFalse(UserSession.isLoggedIn());
        // Clearing also removes the stored login params, not only the session.
        assertNull(UserSession.getLoginParams());
    }
}
