/*
 * Declares an empty package-private class with no fields or methods.
 */
package cheers.works.oralradiology.util;

class PlaceholderHolder {

}
