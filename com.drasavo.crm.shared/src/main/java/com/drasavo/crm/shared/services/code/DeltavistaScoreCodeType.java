/*
 * Fixed score scale with String type ID "DeltavistaScore" and five codes whose IDs and texts are
 * both the digits "0" to "4". The type's caption comes from Texts by key, while each code's text
 * is a literal digit that is not looked up. The codes are nested AbstractCode subclasses inside an
 * AbstractCodeType, so the whole set is fixed in Java.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class DeltavistaScoreCodeType extends AbstractCodeType<String> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "DeltavistaScore";

  public String getConfiguredText() {
    return Texts.get("DeltavistaScore");
  }

  @Override
  public String getId() {
    return ID;
  }

  @Order(5)
  public class DeltavistaScoreNoHitCode extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "0";

    public String getConfiguredText() {
      // The text is the same digit as the ID, so a score shows as its number whatever the
      // language.
      return "0";
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(10)
  public class DeltavistaScore1Code extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "1";

    public String getConfiguredText() {
      return "1";
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(20)
  public class DeltavistaScore2Code extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "2";

    public String getConfiguredText() {
      return "2";
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(30)
  public class DeltavistaScore3Code extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "3";

    public String getConfiguredText() {
      return "3";
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(40)
  public class DeltavistaScore4Code extends AbstractCode<String> {
    private static final long serialVersionUID = 1L;
    public static final String ID = "4";

    public String getConfiguredText() {
      return "4";
    }

    @Override
    public String getId() {
      // Highest score on the scale, ID "4" at @Order(40).
      return ID;
    }
  }

}
