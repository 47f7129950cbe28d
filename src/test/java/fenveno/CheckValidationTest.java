/*
 * Tests CheckValidation against the example schema. Each test builds a path of class and property
 * names, runs it through ConstraintControl and compares the code it returns. One test also checks
 * the text that ReturnTextError and PrintAdditionalError give for a failing path.
 */
package fenveno;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class CheckValidationTest {

    CrmLoader loader;
    CheckValidation validation;

    /**
     * Runs before each test, so every test gets a fresh loader and validation built from the same
     * schema.
     */
    @Before
    public void load() throws Exception {
        loader = CrmLoaderTest.load(CrmLoaderTest.SCHEMA);
        validation = new CheckValidation(loader);
    }

    /**
     * Wraps the names in a mutable ArrayList, which ConstraintControl takes, and passes the same
     * loader the validation was built with.
     */
    String check(String... path) {
        return validation.ConstraintControl(loader, new ArrayList<String>(Arrays.asList(path)));
    }

    @Test
    public void acceptsSubClassesOfTheRangeAndOfTheDomain() {
        assertEquals("success", check("E39_Actor", "P11i_participated_in", "E7_Activity"));
        // E21_Person is a subclass of E39_Actor, as CrmLoaderTest shows, so it can start a path
        // with P14i_performed.
        assertEquals("success", check("E21_Person", "P14i_performed", "E7_Activity", "P14_carried_out_by", "E39_Actor"));
    }

    @Test
    public void findsEachErrorOfAPath() {
        // Only an empty path is paired with ERROR:01; each later line pairs one malformed path
        // with the one code it must give.
        assertEquals("ERROR:01", check());
        assertEquals("ERROR:02", check("E21_Person", "P14i_performed"));
        assertEquals("ERROR:03", check("P14i_performed", "E7_Activity", "P14_carried_out_by"));
        assertEquals("ERROR:04", check("E21_Person", "P14i_performed", "P14_carried_out_by", "E39_Actor"));
        assertEquals("ERROR:05", check("E7_Activity", "P14i_performed", "E7_Activity"));
        assertEquals("ERROR:06", check("E21_Person", "P99_unknown", "E7_Activity"));
        assertEquals("ERROR:07", check("E21_Person", "E39_Actor", "P14i_performed"));
        // E5_Event, a superclass of E7_Activity, is refused where E7_Activity is accepted, so the
        // range check fails.
        assertEquals("ERROR:08", check("E39_Actor", "P14i_performed", "E5_Event"));
        // The placeholder strings give their own codes, apart from the ERROR:06 that an unknown
        // name such as P99_unknown gives.
        assertEquals("ERROR:09", check("E21_Person", "P14i_performed", "Please insert a Class name here!"));
        assertEquals("ERROR:10", check("E21_Person", "Please choose a Property Name from the Properties Window!", "E7_Activity"));
        assertEquals("ERROR:11", check("E21_Person", "P14i_performed", "E7_Activity", "P14_carried_out_by"));
    }

    @Test
    public void explainsAnErrorAtItsPosition() {
        // Position 3 in the expected text is the range class's place in the path, counted from 1:
        // E5_Event is the third name.
        String code = check("E39_Actor", "P14i_performed", "E5_Event");
        assertEquals("[ERROR:08] The range of the property is not right!E5_Event", validation.ReturnTextError(code));
        assertEquals("[position:3 ]The range E5_Event of the Property  P14i_performed in position 3 is NOT right!  ",
                validation.PrintAdditionalError(code));
        // A code with no entry falls back to a fixed message.
        assertEquals("Undefined errorCode", validation.ReturnTextError("ERROR:99"));
    }
}
