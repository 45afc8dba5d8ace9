/*
 * Integer ids for binding variables, with _all meaning every field changed.
 */
package bravevel.student;

public class BR {

    public static final int _all = 0;

    public static final int model = 1;

    public static final int viewModel = 2;
}
