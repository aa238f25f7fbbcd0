/*
 * Stands for the geometry block of a geocode result, which geocodePlace asks for a location once a
 * match is found.
 */
package app.places.model;

public class Geometry {

    public Location getLocation() {
        throw null;
    }

}
