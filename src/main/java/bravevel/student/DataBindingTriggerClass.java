/*
 * An empty public class with no fields, methods or behavior.
 */
package bravevel.student;

public class DataBindingTriggerClass {

}
