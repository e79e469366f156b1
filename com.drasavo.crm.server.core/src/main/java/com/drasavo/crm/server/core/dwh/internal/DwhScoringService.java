package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.dwh.DwhDataRangeCodeType;
import com.drasavo.crm.shared.core.dwh.DwhKeyIndexLookupCall;
import com.drasavo.crm.shared.core.dwh.DwhTimeRange;
import com.drasavo.crm.shared.core.dwh.DwhUtility;
import com.drasavo.crm.shared.core.dwh.DwhValue;
import com.drasavo.crm.shared.core.dwh.IDwhDataService;
import com.drasavo.crm.shared.core.dwh.IDwhIndex;
import com.drasavo.crm.shared.core.dwh.IDwhScoringService;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Scores of a user's dwh values: an index scores its actual value divided by its target value, times its score
 * weight; the score of a user is the sum of the scores of the key indexes over the current year to date (own data),
 * as the cockpit's score table lists them.
 */
public class DwhScoringService extends AbstractService implements IDwhScoringService {

  @Override
  public BigDecimal getScore(UserKey userKey) throws ProcessingException {
    IDwhDataService dataService = SERVICES.getService(IDwhDataService.class);
    DwhTimeRange curYtd = new DwhTimeRange(DwhTimeRange.Kind.YTD);
    BigDecimal score = DECIMAL.ZERO;
    // Every key index is summed, and the data service is called once per index.
    for (LookupRow row : new DwhKeyIndexLookupCall().getDataByAll()) {
      Uid indexUid = (Uid) row.getKey();
      DwhValue value = dataService.getValue(indexUid, curYtd, DwhDataRangeCodeType.OwnCode.UID, userKey);
      // The null weight makes getPartialScore use the index's own score weight, and the zero
      // default means an index without a value adds nothing.
      score = score.add(getPartialScore(indexUid, value, DECIMAL.ZERO, null));
    }
    return score;
  }

  @Override
  public BigDecimal getPartialScore(Uid indexUid, DwhValue value, BigDecimal defaultScore, BigDecimal scoreWeight) throws ProcessingException {
    // A weight passed by the caller takes precedence over the index's configured score weight.
    if (scoreWeight == null) {
      IDwhIndex index = DwhUtility.getIndex(indexUid);
      scoreWeight = (index != null ? index.getScoreWeight() : null);
    }
    // A null value skips the division and returns defaultScore. Example: actual 45, target 60,
    // weight 3 gives a ratio of 0.75 and a partial score of 2.25.
    BigDecimal ratio = (value != null ? DECIMAL.div(DECIMAL.nvl(value.getActualValue()), value.getTargetValue()) : null);
    if (ratio == null) {
      return defaultScore;
    }
    // The result always has two decimals, rounded half up, so 2.245 becomes 2.25.
    return DECIMAL.mul(ratio, DECIMAL.nvl(scoreWeight)).setScale(2, RoundingMode.HALF_UP);
  }
}
