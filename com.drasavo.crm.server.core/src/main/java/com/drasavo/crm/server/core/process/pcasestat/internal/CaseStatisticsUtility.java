/*
 * Provides static helpers for case statistics: the planned remaining time of a process from a
 * given step onward, and a mapping from a 0..1 value to one of 32 precomputed six-digit hex color
 * strings. The palette is built once at class load by blending a low, a middle and a high color
 * across the entries and then lightening each entry toward white.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.IProcessStepService;
import com.drasavo.crm.shared.core.process.ProcessCodeType;

import java.math.BigDecimal;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.SERVICES;

public final class CaseStatisticsUtility {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CaseStatisticsUtility.class);

  private CaseStatisticsUtility() {
  }

  /**
   * Adds up the planned time of the given step and every step after it in the parent process's
   * child order. Steps whose data lookup fails, returns null or has no planned seconds are
   * skipped, and an unknown step gives 0.
   */
  public static BigDecimal calculateStepRemainingTime(Uid stepUid) {
    ICode<Uid> stepCode = CODES.getCodeType(ProcessCodeType.class).getCode(stepUid);
    if (stepCode == null) {
      return DECIMAL.create(0);
    }
    ICode<Uid> processCode = stepCode.getParentCode();
    BigDecimal sum = DECIMAL.create(0);
    boolean sumEnabled = false;
    for (ICode<Uid> childStepCode : processCode.getChildCodes()) {
      if (!sumEnabled && childStepCode.getId().equals(stepUid)) {
        sumEnabled = true;
      }
      if (sumEnabled) {
        IProcessStepData stepData = null;
        try {
          stepData = SERVICES.getService(IProcessStepService.class).getProcessStepData(childStepCode.getId());
        }
        catch (ProcessingException e) {
          LOG.warn("Getting process step data for stepUid " + childStepCode.getId() + " failed", e);
          continue;
        }
        if (stepData == null) {
          continue;
        }
        Integer seconds = stepData.getPlannedSeconds();
        if (seconds == null) {
          continue;
        }
        // Planned seconds are divided by 3600 and then by 24, so the sum is in days: 86400 seconds
        // add 1.
        BigDecimal minutes = DECIMAL.div(
            DECIMAL.mul(DECIMAL.create(1.0), DECIMAL.create(seconds)),
            DECIMAL.create(60 * 60.0));
        BigDecimal hours = DECIMAL.div(minutes, DECIMAL.create(24.0));
        sum = DECIMAL.add(sum, hours);
      }
    }
    return sum;
  }

  /**
   * The input is clamped to [0, 1] and scaled by 31 with truncation, so 0.5 maps to index 15 and 1
   * to index 31; the result has no leading '#'.
   */
  public static String getColor(BigDecimal n) {
    if (DECIMAL.lt(n, DECIMAL.create(0))) {
      n = DECIMAL.create(0.0);
    }
    if (DECIMAL.gt(n, DECIMAL.create(1))) {
      n = DECIMAL.create(1.0);
    }
    int i = n.multiply(DECIMAL.create(COLOR_PALETTE.length - 1)).intValue();
    i = Math.max(0, Math.min(i, COLOR_PALETTE.length - 1));
    return COLOR_PALETTE[i];
  }

  private final static String[] COLOR_PALETTE = new String[32];

  static {
    // Runs after COLOR_PALETTE is assigned, because static initializers run in textual order;
    // placed above the field it would find the array null.
    createColorPalette();
  }

  private static void createColorPalette() {
    final int loRgb = 0xfe9a23;
    final int midRgb = 0xffffff;
    final int hiRgb = 0x5b95c2;
    for (int i = 0; i < COLOR_PALETTE.length; i++) {
      // v runs from 0 to 1 across the 32 entries; the lower half blends the low color toward the
      // middle one, the upper half the middle one toward the high one. At i = 0 the weights are
      // 0.5 and 0, giving the low color.
      double v = 1.0 * i / (COLOR_PALETTE.length - 1);
      int rgb;
      if (v < 0.5) {
        rgb = mergeColor(loRgb, 0.5 - v, midRgb, v);
      }
      else {
        rgb = mergeColor(midRgb, 1.0 - v, hiRgb, v - 0.5);
      }
      // Each entry is then mixed 40 to 60 with 0xffffff to lighten it.
      rgb = mergeColor(rgb, 0.4, 0xffffff, 0.6);
      // 0xf000000 + rgb always has seven hex digits, so dropping the first gives a zero-padded
      // six-digit string: 0x00ab12 becomes "f00ab12" and then "00ab12".
      COLOR_PALETTE[i] = Integer.toHexString(0xf000000 + rgb).substring(1);
    }
  }

  /**
   * Takes a weighted average per channel and truncates it to an int. Negative weights count as 0,
   * and the small constant keeps the division defined when both weights are 0, which then yields
   * 0.
   */
  private static int mergeColor(int rgb1, double f1, int rgb2, double f2) {
    if (f1 < 0) {
      f1 = 0;
    }
    if (f2 < 0) {
      f2 = 0;
    }
    double sum = f1 + f2 + 0.000001;
    int r = (int) ((f1 * ((rgb1 >> 16) & 0xff) + f2 * ((rgb2 >> 16) & 0xff)) / sum);
    int g = (int) ((f1 * ((rgb1 >> 8) & 0xff) + f2 * ((rgb2 >> 8) & 0xff)) / sum);
    int b = (int) ((f1 * (rgb1 & 0xff) + f2 * (rgb2 & 0xff)) / sum);
    return (r << 16) | (g << 8) | b;
  }

}
