/*
 * Defines a fixed code type of eighteen address layouts. Each layout is a nested AbstractCode with
 * a Long ID and a caption looked up through Texts under a key spelled like its class name. Scout's
 * AbstractCodeType collects the nested code classes and sorts them by @Order, from 10 to 180 in
 * steps of ten, so list order does not depend on the IDs. Callers find a code by its ID, so each
 * ID must stay distinct within the type.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class AddressFormatCodeType extends AbstractCodeType<Long> {

  private static IScoutLogger logger = ScoutLogManager.getLogger(AddressFormatCodeType.class);
  private static final long serialVersionUID = 1L;
  /**
   * The type ID 17130 is one below the lowest code ID, 17131, held by
   * OneLinePostCode__ZipCodeCityCode.
   */
  public static final long ID = 17130L;

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * Caption of the whole type, looked up through Texts under the key "AddressFormat" on each call
   * rather than stored as a literal.
   */
  public String getConfiguredText() {
    return Texts.get("AddressFormat");
  }

  /**
   * The icon is given as a plain identifier string; AppointmentsSeriesInstanceCodeType uses the
   * same "gear" value.
   */
  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10)
  public class OneLineCityZipCode2LineCountryCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 17140L;

    /**
     * Each code's caption key is a string literal that matches its class name. Renaming the class
     * does not change the key, so edit both together to keep them aligned.
     */
    public String getConfiguredText() {
      return Texts.get("OneLineCityZipCode2LineCountryCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class OneLineCity2LineCountry3LineZipCodeCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    /**
     * IDs do not follow display order: 17239 sits at order 20, between 17140 and 17137. A code's
     * ID therefore cannot be worked out from its position.
     */
    public static final long ID = 17239L;

    public String getConfiguredText() {
      return Texts.get("OneLineCity2LineCountry3LineZipCodeCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class OneLineCity2LineZipCode3LineCountryCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 17137L;

    public String getConfiguredText() {
      return Texts.get("OneLineCity2LineZipCode3LineCountryCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class OneLineCity2LineZipCodeCountryCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 17133L;

    public String getConfiguredText() {
      return Texts.get("OneLineCity2LineZipCodeCountryCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50)
  public class OneLineCityStateZipCode2LineCountryCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 17144L;

    public String getConfiguredText() {
      return Texts.get("OneLineCityStateZipCode2LineCountryCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60)
  public class OneLineZipCodeCity2LineState3LineCountryCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    /**
     * Highest ID in the type. The IDs in use are exactly 17131 to 17144, 17183, 17238, 17239 and
     * 17379. A new code must take a value outside that set.
     */
    public static final long ID = 17379L;

    public String getConfiguredText() {
      return Texts.get("OneLineZipCodeCity2LineState3LineCountryCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(70)
  public class OneLinePostCode2LineZipCodeCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 17136L;

    public String getConfiguredText() {
      return Texts.get("OneLinePostCode2LineZipCodeCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(80)
  public class OneLineCityZipCode2LineCountry2Code extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 17139L;

    public String getConfiguredText() {
      return Texts.get("OneLineCityZipCode2LineCountry2Code");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(90)
  public class OneLinePostCodeZipCodeCity2LineCountryCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 17142L;

    public String getConfiguredText() {
      return Texts.get("OneLinePostCodeZipCodeCity2LineCountryCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(100)
  public class OneLinePostCodeZipCodeCityCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 17141L;

    public String getConfiguredText() {
      return Texts.get("OneLinePostCodeZipCodeCityCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(110)
  public class OneLineZipCodeCity2LineCountryCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 17132L;

    public String getConfiguredText() {
      return Texts.get("OneLineZipCodeCity2LineCountryCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(120)
  public class OneLinePostCodeCityZipCode2LineCountryCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 17143L;

    public String getConfiguredText() {
      return Texts.get("OneLinePostCodeCityZipCode2LineCountryCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(130)
  public class OneLinieZipCodeCity2LineCountryCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 17138L;

    public String getConfiguredText() {
      return Texts.get("OneLinieZipCodeCity2LineCountryCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(140)
  public class OneLineCity2LineCountryZipCodeCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 17135L;

    public String getConfiguredText() {
      return Texts.get("OneLineCity2LineCountryZipCodeCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(150)
  public class OneLineCityCountry2LineZipCodeCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 17238L;

    public String getConfiguredText() {
      return Texts.get("OneLineCityCountry2LineZipCodeCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(160)
  public class OneLineCityZipCode2LineCountry3Code extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 17134L;

    public String getConfiguredText() {
      return Texts.get("OneLineCityZipCode2LineCountry3Code");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(170)
  public class OneLinePostCode__ZipCodeCityCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 17131L;

    public String getConfiguredText() {
      return Texts.get("OneLinePostCode__ZipCodeCityCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(180)
  public class OneLineZipCodeAndPlaceCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 17183L;

    public String getConfiguredText() {
      return Texts.get("OneLineZipCodeAndPlaceCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
