/*
 * Empty interface with no members, so implementing it adds no behavior.
 */
package com.solvezo.ui.module;

public interface MarkerInterface {

}
