/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package net.privefen.yootix;

public class DataBindingTriggerClass {
}
