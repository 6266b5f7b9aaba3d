/*
 * Integer ids for data-binding layout variables; 0 addresses every variable at once.
 */
package at.velvetix.emurmurprimer.paid;

/**
 * Ids of the bindable variables the layouts declare. 0 stands for all of them.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
