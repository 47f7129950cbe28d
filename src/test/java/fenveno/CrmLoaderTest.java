/*
 * Tests CrmLoader on two RDFS files: the example schema alone, and the schema with an extension
 * merged after it. The static load helper, which CheckValidationTest also uses, hands the file
 * paths in order to the constructor. The tests check the class and property lists, membership,
 * comments, domains and ranges, the walks up and down the class hierarchy, and the properties each
 * class can use. A missing file must make the load throw an IOException.
 */
package fenveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;

public class CrmLoaderTest {

    /**
     * Relative paths, so the tests must run from the project root.
     */
    static final String SCHEMA = "example/schema.rdfs";
    static final String EXTENSION = "src/test/resources/extension.rdfs";

    static CrmLoader load(String... files) throws Exception {
        return new CrmLoader(new ArrayList<String>(Arrays.asList(files)));
    }

    @Test
    public void loadsTheClassesAndPropertiesOfAFile() throws Exception {
        CrmLoader loader = load(SCHEMA);
        // These lists are compared as Lists, so the order in which the schema declares its names
        // is part of the test.
        assertEquals(Arrays.asList("E1_CRM_Entity", "E2_Temporal_Entity", "E4_Period", "E5_Event", "E7_Activity",
                "E77_Persistent_Item", "E39_Actor", "E21_Person"), loader.getAllClasses());
        assertEquals(Arrays.asList("P11_had_participant", "P11i_participated_in", "P14_carried_out_by", "P14i_performed"),
                loader.getAllProperties());
        assertTrue(loader.isClass("E21_Person"));
        assertFalse(loader.isClass("P14_carried_out_by"));
        assertTrue(loader.isProperty("P14_carried_out_by"));
        assertFalse(loader.isProperty("E21_Person"));

        // The extension names E21_Person only as the superclass of X1_Musician.
        CrmLoader extension = load(EXTENSION);
        assertTrue(extension.isClass("X1_Musician"));
        // A class that is only named as a superclass, and never declared as rdfs:Class in that
        // file, is not a class of the loader.
        assertFalse(extension.isClass("E21_Person"));
    }

    @Test
    public void mergesASecondFileIntoTheFirst() throws Exception {
        CrmLoader loader = load(SCHEMA, EXTENSION);
        // The schema's eight classes and four properties, plus X1_Musician and the two properties
        // X2_played_in and X3_note.
        assertEquals(9, loader.getAllClasses().size());
        assertEquals(6, loader.getAllProperties().size());
        // The walk goes from X1_Musician into the first file's chain, nearest superclass first, so
        // links between the two files are followed.
        assertEquals(Arrays.asList("E21_Person", "E39_Actor", "E77_Persistent_Item", "E1_CRM_Entity"),
                loader.getSuperClassesOfClass("X1_Musician"));
        assertTrue(loader.getSubclassesOfClass("E39_Actor", null).contains("X1_Musician"));
        assertTrue(loader.IsSubClassOfClass("X1_Musician", "E1_CRM_Entity"));
        // Compared as sets, so the order is not tested.
        assertEquals(new HashSet<String>(Arrays.asList("X2_played_in", "P11i_participated_in", "P14i_performed")),
                new HashSet<String>(loader.ReturnAllPropertiesOfClasses().get("X1_Musician")));
    }

    @Test(expected = IOException.class)
    public void aMissingFileThrows() throws Exception {
        // A missing file named after a good one still fails the whole load.
        load(SCHEMA, "missing.rdfs");
    }

    @Test
    public void describesClassesAndProperties() throws Exception {
        CrmLoader loader = load(SCHEMA, EXTENSION);
        assertEquals("Real persons who live or are assumed to have lived.", loader.getClassInformation("E21_Person"));
        assertEquals("Links an activity to the actor who carried it out.", loader.getPropertyInformation("P14_carried_out_by"));
        // X1_Musician has no comment text, so the fallback sentence quotes its name instead.
        assertEquals("No information found for  class = X1_Musician ", loader.getClassInformation("X1_Musician"));
    }

    @Test
    public void givesTheDomainAndRangeOfAProperty() throws Exception {
        // X3_note has neither a domain nor a range, and the files still load.
        CrmLoader loader = load(SCHEMA, EXTENSION);
        assertEquals("E7_Activity", loader.getDomainOfProperty("P14_carried_out_by"));
        assertEquals("E39_Actor", loader.getRangeOfProperty("P14_carried_out_by"));
        // A property with neither domain nor range gives empty strings, because
        // FindAllDomainsOfProperties and FindAllRangesOfProperties leave it out of their maps.
        assertEquals("", loader.getDomainOfProperty("X3_note"));
        assertEquals("", loader.getRangeOfProperty("X3_note"));
    }

    @Test
    public void walksTheHierarchy() throws Exception {
        CrmLoader loader = load(SCHEMA);
        // Superclasses come nearest first, from E5_Event up to E1_CRM_Entity.
        assertEquals(Arrays.asList("E5_Event", "E4_Period", "E2_Temporal_Entity", "E1_CRM_Entity"),
                loader.getSuperClassesOfClass("E7_Activity"));
        // Indirect subclasses are included, and a class with no subclasses gives an empty list.
        // Null is the second argument in every call here.
        assertEquals(Arrays.asList("E4_Period", "E5_Event", "E7_Activity"), loader.getSubclassesOfClass("E2_Temporal_Entity", null));
        assertTrue(loader.getSubclassesOfClass("E7_Activity", null).isEmpty());
        assertTrue(loader.IsSubClassOfClass("E21_Person", "E1_CRM_Entity"));
        assertFalse(loader.IsSubClassOfClass("E1_CRM_Entity", "E21_Person"));
        // A class is not its own subclass, and E21_Person and E5_Event lie on separate branches.
        assertFalse(loader.IsSubClassOfClass("E21_Person", "E21_Person"));
        assertFalse(loader.IsSubClassOfClass("E21_Person", "E5_Event"));
        assertTrue(loader.IsSubPropertyOf("P14_carried_out_by", "P11_had_participant"));
        assertFalse(loader.IsSubPropertyOf("P11_had_participant", "P14_carried_out_by"));
    }

    @Test
    public void givesEachClassItsOwnAndInheritedProperties() throws Exception {
        HashMap<String, ArrayList<String>> properties = load(SCHEMA).ReturnAllPropertiesOfClasses();
        // E7_Activity gets P14_carried_out_by and then its superproperty P11_had_participant.
        assertEquals(Arrays.asList("P14_carried_out_by", "P11_had_participant"), properties.get("E7_Activity"));
        assertEquals(new HashSet<String>(Arrays.asList("P11i_participated_in", "P14i_performed")),
                new HashSet<String>(properties.get("E21_Person")));
        // E1_CRM_Entity still has a key, mapped to an empty list rather than null.
        assertTrue(properties.get("E1_CRM_Entity").isEmpty());
    }
}
