/*
 * Robolectric tests for three things: UserSession's saving and login state, the sort order of Rank
 * and Topic, and BranchOffice and MemberProfile surviving a trip through toMap and their map
 * constructors.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.UserSession;
import app.model.dto.BranchOffice;
import app.model.dto.MemberProfile;

@RunWith(RobolectricTestRunner.class)
public class SessionAndModelTest {

    @Test
    public void sessionKeepsTheSavedUser() {
        // Robolectric gives each test a fresh application, so no user is saved at the start.
        UserSession session = new UserSession(RuntimeEnvironment.getApplication());
        assertFalse(session.isLoggedIn());
        session.saveUser(new Student("7000123456", "7000123456", "QUISPE", "ROSA", "", "", ""));
        assertTrue(session.isLoggedIn());
        assertEquals("QUISPE", session.getUser().lastNames);
        // Saving again replaces the user, and a null username makes isLoggedIn false.
        session.saveUser(new Student("7000123456", null, "QUISPE", "ROSA", "", "", ""));
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void ranksAndTopicsSortByNumber() {
        List<Rank> ranks = new ArrayList<>();
        // Positions are strings 10, 9 and 1; a text sort would give 1, 10, 9, so the expected P1,
        // P9, P10 shows they are compared by numeric value.
        for (String position : new String[]{"10", "9", "1"}) {
            Rank rank = new Rank();
            rank.position = position;
            rank.label = "P" + position;
            ranks.add(rank);
        }
        Collections.sort(ranks);
        assertEquals("[P1, P9, P10]", ranks.toString());

        Topic first = new Topic();
        first.number = 2;
        Topic second = new Topic();
        second.number = 1;
        List<Topic> topics = Arrays.asList(first, second);
        Collections.sort(topics);
        // The topic with the lower number sorts first.
        assertEquals(second, topics.get(0));
    }

    @Test
    public void dtosReadBackTheirMaps() {
        // Built, turned into a map and rebuilt; the fields read back unchanged, including the int
        // estado.
        BranchOffice office = new BranchOffice(new BranchOffice("1", "Trujillo", "-8.1", "-79.03", "999", "Av. Larco", "044", 1).toMap());
        assertEquals("-8.1", office.laitud);
        assertEquals(1, office.estado);
        MemberProfile profile = new MemberProfile(new MemberProfile("1", "2026", "c", "Quispe", "Rosa", "u", "t", "ip", 3).toMap());
        assertEquals("Rosa", profile.nombres);
        assertEquals(3, profile.flag);
    }
}
