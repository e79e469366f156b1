/*
 * Declares an SQL-backed code type with ID 741000 and no nested codes. It supplies only a caption
 * from the Texts key "VisiwoLettersAndVarivles" and the icon identifier "document_plain".
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;

public class AgentAssistantTopicCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(AgentAssistantTopicCodeType.class);
  private static final long serialVersionUID = 1L;
  /**
   * Held as a primitive long and boxed when getId returns it.
   */
  public static final long ID = 741000L;

  public AgentAssistantTopicCodeType() {
    super();
  }

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("VisiwoLettersAndVarivles");
  }

  @Override
  public String getConfiguredIconId() {
    return "document_plain";
  }
}
