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
public class UserSession2Test {

    @Before
    public void setUp() {
        AppUtils.initApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loginIsRestoredOnANewStartUntilCleared() {
        LoginParamsEntity params = new LoginParamsEntity();
        params.setLoginAccount("13800000000");
        params.setPassword("secret1");
        UserSession2.saveLoginParams(params);
        UserSession2.saveSession("s-123");
        UserSession2.saveRecommender("R9");

        UserSession2.session = null;
        UserSession2.load();

        assertTrue(UserSession2.isLoggedIn());
        assertEquals("s-123", UserSession2.getSession2());
        assertEquals("13800000000", UserSession2.getLoginParams().getLoginAccount());
        assertEquals("R9", UserSession2.getRecommender2());

        UserSession2.clearSession();
        UserSession2.load();

        assertFalse(UserSession2.isLoggedIn());
        assertNull(UserSession2.getLoginParams());
    }
}
