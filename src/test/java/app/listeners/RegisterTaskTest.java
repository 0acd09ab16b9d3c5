package app.listeners;

import static org.junit.Assert.assertEquals;

import ir.norsavia.fg.AppTest;
import org.junit.Test;

public class RegisterTaskTest extends AppTest {
    /** The stand-in answers 200 for a new registration, 400 for the same one again. */
    @Test
    public void newRegistrationIs200AndTheSameAgainIs400() {
        int limit = SERVER.limit;
        SERVER.limit = Integer.MAX_VALUE;
        try {
            assertEquals(200, new RegisterTask("Task Tester", "09120000005").get());
            assertEquals(400, new RegisterTask("Task Tester", "09120000005").get());
        } finally {
            SERVER.limit = limit;
        }
    }
}
