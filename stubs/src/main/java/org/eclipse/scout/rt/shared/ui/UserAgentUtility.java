/*
 * Stand-in for the framework's user agent helpers, written from the project's callers: the current user agent is the
 * one stored in the current server session's data under UserAgent's class name, else the default one.
 */
package org.eclipse.scout.rt.shared.ui;

import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.ThreadContext;

public final class UserAgentUtility {

  private UserAgentUtility() {
  }

  public static UserAgent getCurrentUserAgent() {
    IServerSession session = ThreadContext.getServerSession();
    Object ua = session == null ? null : session.getData(UserAgent.class.getName());
    return ua instanceof UserAgent ? (UserAgent) ua : UserAgent.createDefault();
  }

  public static boolean isDesktopDevice() {
    return getCurrentUserAgent().getUiDeviceType() == UiDeviceType.DESKTOP;
  }

  /**
   * A browser client (RAP UI layer).
   */
  public static boolean isWebClient() {
    return getCurrentUserAgent().getUiLayer() == UiLayer.RAP;
  }

  /**
   * CSS unit for font sizes in HTML made for the current client: web clients use px, others pt.
   */
  public static String getFontSizeUnit() {
    return isWebClient() ? "px" : "pt";
  }
}
