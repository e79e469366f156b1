/*
 * Defines a Scout code type, identified by 711100, that holds 90 nested Long-keyed codes. Each
 * nested class returns its own public static ID from getId, so callers can compare a stored value
 * with a constant such as ActivCode.ID without building a code. The @Order annotations set the
 * codes' relative order and are independent of the ID values: the first ten use orders 10 to 100
 * in steps of ten, and the other eighty use 101 to 180 in steps of one. Only ActivCode supplies a
 * display text of its own; every other code keeps what its base classes provide.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

/**
 * Keyed by Long, so every nested code below extends AbstractCode<Long>. Each code's ID must differ
 * from every other nested code's, because the code type tells codes apart by ID; the values shown
 * here are all distinct.
 */
public class PersonStatusCodeType extends AbstractSqlCodeType {

  /**
   * Fixed serialization version. Changing it makes instances serialized under the old value fail
   * to deserialize, so leave it unless the serialized form is meant to change.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Identifies the code type itself, not any code. No nested ID equals it, and the nested IDs are
   * not computed from it: the first block runs 711101 to 711110, and the later ones run 1006244 to
   * 1006321 and 34284300 to 34284301.
   */
  public static final long ID = 711100L;

  @Override
  public Long getId() {
    return ID;
  }

  /**
   * Order values are doubles, so a new code can be slotted between two neighbours without
   * renumbering. For example, 15.0 would fall between ActivCode and RejectedCode, and the gap of
   * ten in this first block leaves that room.
   */
  @Order(10.0)
  public class ActivCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 711103L;

    /**
     * The label comes from Texts.get with the key "Active". No other code in this type overrides
     * getConfiguredText, so this is the only code whose text is set in this file.
     */
    public String getConfiguredText() {
      return Texts.get("Active");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class RejectedCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * A static final long with a constant initializer is inlined by the Java compiler into any
     * code that reads RejectedCode.ID. Changing a value here therefore takes effect elsewhere only
     * once those callers are recompiled.
     */
    public static final long ID = 711102L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class InactiveCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * The IDs do not rise with order in this block. Taken by order they run 711103, 711102,
     * 711106, 711101, 711104, 711105, and then 711107 to 711110 in step.
     */
    public static final long ID = 711106L;

    @Override
    public Long getId() {

      return ID;
    }

  }

  @Order(40.0)
  public class DownsellingPrePaidCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Carries the block's smallest ID, 711101, while sitting fourth by order at 40.0.
     */
    public static final long ID = 711101L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class FehlerhaftCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 711104L;

    @Override
    public Long getId() {

      return ID;
    }
  }

  @Order(60.0)
  public class GequeuedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 711105L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * From here through ZuruckgezogenCode, order and ID rise together: 70 gives 711107, 80 gives
   * 711108, 90 gives 711109 and 100 gives 711110.
   */
  @Order(70.0)
  public class NichtErreichtCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 711107L;

    @Override
    public Long getId() {

      return ID;
    }

  }

  @Order(80.0)
  public class PendentCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 711108L;

    @Override
    public Long getId() {

      return ID;
    }
  }

  @Order(90.0)
  public class WeitergeleitetCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 711109L;

    @Override
    public Long getId() {

      return ID;
    }
  }

  /**
   * Last code of the ten-step block; the following codes sit at 101.0 and beyond, so there is no
   * gap between 100.0 and 101.0 larger than one.
   */
  @Order(100.0)
  public class ZuruckgezogenCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 711110L;

    @Override
    public Long getId() {

      return ID;
    }

  }

  /**
   * Order switches from steps of ten to steps of one here. A code added between two of the
   * following neighbours needs a fractional value, such as 101.5 between this code and TBCode.
   */
  @Order(101.0)
  public class Code02Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * From order 101 to 178 the ID always equals 1006143 plus the order. Here 101 gives 1006244,
     * 140 gives 1006283 at Code04Code, and 178 gives 1006321 at U1Code. A code inserted mid-run
     * cannot follow this pattern without shifting later IDs.
     */
    public static final long ID = 1006244L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(102.0)
  public class TBCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006245L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(103.0)
  public class TDCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006246L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(104.0)
  public class TFCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006247L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(105.0)
  public class TSCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006248L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(106.0)
  public class TTCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006249L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(107.0)
  public class TUCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006250L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(108.0)
  public class T6Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006251L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(109.0)
  public class T5Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006252L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(110.0)
  public class T3Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006253L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(111.0)
  public class IBCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006254L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(112.0)
  public class IWCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006255L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(113.0)
  public class Code06Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006256L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(114.0)
  public class DECode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006257L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(115.0)
  public class Z3Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006258L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(116.0)
  public class Z4Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006259L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(117.0)
  public class FMCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006260L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(118.0)
  public class Z5Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006261L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(119.0)
  public class Z2Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006262L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(120.0)
  public class YZCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006263L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(121.0)
  public class YFCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006264L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(122.0)
  public class YMCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006265L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(123.0)
  public class YNCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006266L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(124.0)
  public class XZCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006267L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(125.0)
  public class XFCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006268L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(126.0)
  public class XMCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006269L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(127.0)
  public class XNCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006270L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(128.0)
  public class W0Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006271L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(129.0)
  public class W3Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006272L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(130.0)
  public class I1Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006273L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(131.0)
  public class I2Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006274L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(132.0)
  public class K1Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006275L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(133.0)
  public class KWCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006276L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(134.0)
  public class K7Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006277L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(135.0)
  public class K6Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006278L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(136.0)
  public class K4Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006279L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(137.0)
  public class K3Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006280L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(138.0)
  public class VNCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006281L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(139.0)
  public class VSCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006282L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(140.0)
  public class Code04Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006283L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(141.0)
  public class Code05Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006284L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(142.0)
  public class MKCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006285L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(143.0)
  public class M1Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006286L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(144.0)
  public class M3Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006287L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(145.0)
  public class RKCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006288L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(146.0)
  public class R2Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006289L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(147.0)
  public class R3Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006290L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(148.0)
  public class CMCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006291L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(149.0)
  public class C1Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006292L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(150.0)
  public class C3Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006293L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(151.0)
  public class U0Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006294L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(152.0)
  public class U2Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006295L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(153.0)
  public class KVCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006296L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(154.0)
  public class TECode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006297L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(155.0)
  public class TRCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006298L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(156.0)
  public class TMCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006299L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(157.0)
  public class T4Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006300L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(158.0)
  public class IKCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006301L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(159.0)
  public class Code03Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006302L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(160.0)
  public class Z1Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006303L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(161.0)
  public class ZMCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006304L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(162.0)
  public class FXCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006305L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(163.0)
  public class YLCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006306L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(164.0)
  public class YSCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006307L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(165.0)
  public class XLCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006308L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(166.0)
  public class XSCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006309L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(167.0)
  public class W2Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006310L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(168.0)
  public class K2Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006311L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(169.0)
  public class K8Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006312L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(170.0)
  public class K5Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006313L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(171.0)
  public class VLCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006314L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(172.0)
  public class Code01Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006315L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(173.0)
  public class CKCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006316L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(174.0)
  public class M2Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006317L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(175.0)
  public class R1Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006318L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(176.0)
  public class CACode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006319L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(177.0)
  public class C2Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006320L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(178.0)
  public class U1Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 1006321L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(179.0)
  public class W4Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Breaks the consecutive run: by the pattern above, order 179 would give 1006322, but this ID
     * is 34284300. W5Code follows with 34284301.
     */
    public static final long ID = 34284300L;

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * Last by order at 180.0, so a code meant to be listed after it needs an order above 180.0.
   */
  @Order(180.0)
  public class W5Code extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 34284301L;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
