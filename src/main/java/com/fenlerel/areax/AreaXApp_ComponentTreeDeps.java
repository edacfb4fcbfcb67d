/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.fenlerel.areax;

public final class AreaXApp_ComponentTreeDeps {
}
