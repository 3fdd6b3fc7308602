/*
 * Checks IdiomDatabase under Robolectric with MainApp: init places idiom.db in the app's database
 * path and opens a DAO session, findChainedIdioms(1, 3) returns three linked idioms, and
 * markAllUsed keeps them out of the next chain while raising their use count.
 */
package com.privevik.answer.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.privevik.answer.MainApp;

import org.robolectric.RuntimeEnvironment;

import com.privevik.answer.entity.IdiomBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class IdiomDatabaseTest {

    @Test
    public void initCopiesTheAssetAndChainsThreeIdiomsThatAreNotReusedAfterMarking() {
        Application app = RuntimeEnvironment.getApplication();
        IdiomDatabase database = IdiomDatabase.getInstance();
        // init copies the bundled idiom.db asset into the app's database directory before opening
        // it.
        database.init(app, "idiom.db");
        assertTrue(app.getDatabasePath("idiom.db").exists());
        assertNotNull(database.daoSession);

        List<IdiomBean> chain = database.findChainedIdioms(1, 3);
        assertEquals(3, chain.size());
        String first = chain.get(0).getName();
        // The chain rule checked: the second idiom contains the first idiom's first character, and
        // the third contains the first idiom's third character.
        assertTrue(chain.get(1).getName().contains(first.substring(0, 1)));
        assertTrue(chain.get(2).getName().contains(first.substring(2, 3)));

        // Marking the chain as used must keep its first idiom out of the next search.
        database.markAllUsed(chain);
        List<IdiomBean> next = database.findChainedIdioms(1, 3);
        assertEquals(3, next.size());
        List<Long> used = new ArrayList<>();
        for (IdiomBean bean : chain) {
            used.add(bean.getId());
        }
        // Only the new chain's first idiom is checked against the used ids.
        assertFalse(used.contains(next.get(0).getId()));
        // One marking raises the stored use count to 1, read back through the DAO by id.
        assertEquals(1, database.daoSession.getIdiomBeanDao().load(chain.get(0).getId()).getUse_num());
    }
}
