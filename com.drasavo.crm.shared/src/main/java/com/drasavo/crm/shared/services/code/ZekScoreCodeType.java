/*
 * Defines the string-keyed ZekScore code type with eight fixed codes: "-1" and "0" carry
 * translated texts, while "1" to "6" show their own digits and set a background color. The @Order
 * values 2 and 4 put "-1" and "0" ahead of the scores ordered 10 to 60, so the list reads -1, 0, 1
 * up to 6.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class ZekScoreCodeType extends AbstractCodeType<String> {

  private static final long serialVersionUID = 1L;
  public static final String ID = "ZekScore";

  public String getConfiguredText() {
    return Texts.get("ZEKScore");
  }

  @Override
  public String getId() {
    return ID;
  }

  @Order(2)
  public class ZekScoreNoHitCode extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    /**
     * The id is the string "-1", so a numeric score of -1 must be converted to that exact text
     * before lookup; "-01" matches nothing.
     */
    public static final String ID = "-1";

    public String getConfiguredText() {
      return Texts.get("Fehler");
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(4)
  public class ZekScore0Code extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    /**
     * Codes "-1" and "0" override no background color, so only the numbered scores are colored.
     */
    public static final String ID = "0";

    public String getConfiguredText() {
      return Texts.get("KoCriteria");
    }

    @Override
    public String getId() {
      return ID;
    }
  }

  @Order(10)
  public class ZekScore1Code extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "1";

    public String getConfiguredText() {
      return "1";
    }

    @Override
    public String getId() {
      return ID;
    }

    /**
     * Colors are six-digit RGB hex strings: 00ff00 is green for scores 1 to 3, ffff00 yellow for 4
     * and 5, and ff0000 red for 6.
     */
    public String getConfiguredBackgroundColor() {
      return "00ff00";
    }
  }

  @Order(20)
  public class ZekScore2Code extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "2";

    public String getConfiguredText() {
      return "2";
    }

    @Override
    public String getId() {
      return ID;
    }

    public String getConfiguredBackgroundColor() {
      return "00ff00";
    }
  }

  @Order(30)
  public class ZekScore3Code extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "3";

    public String getConfiguredText() {
      return "3";
    }

    @Override
    public String getId() {
      return ID;
    }

    public String getConfiguredBackgroundColor() {
      return "00ff00";
    }
  }

  @Order(40)
  public class ZekScore4Code extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "4";

    public String getConfiguredText() {
      return "4";
    }

    @Override
    public String getId() {
      return ID;
    }

    public String getConfiguredBackgroundColor() {
      // Score 4 starts the yellow band; moving a score to another band means editing that code's
      // own color method, since each code holds its color separately.
      return "ffff00";
    }
  }

  @Order(50)
  public class ZekScore5Code extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "5";

    public String getConfiguredText() {
      return "5";
    }

    @Override
    public String getId() {
      return ID;
    }

    public String getConfiguredBackgroundColor() {
      return "ffff00";
    }
  }

  @Order(60)
  public class ZekScore6Code extends AbstractCode<String> {

    private static final long serialVersionUID = 1L;
    public static final String ID = "6";

    public String getConfiguredText() {
      return "6";
    }

    @Override
    public String getId() {
      return ID;
    }

    public String getConfiguredBackgroundColor() {
      // Score 6 is the only code colored red and has the highest id in this type.
      return "ff0000";
    }
  }
}
