// Stand-in for the framework class org.eclipse.scout.rt.server.services.common.clientnotification.AllUserFilter (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.clientnotification;

/**
 * Every session gets the notification until the timeout (milliseconds) is over.
 */
public class AllUserFilter extends AbstractTimeoutFilter {
  private static final long serialVersionUID = 1L;

  public AllUserFilter(long timeout) {
    super(timeout);
  }

  @Override
  public boolean isMulticast() {
    return true;
  }

  @Override
  public boolean accept() {
    return true;
  }
}
