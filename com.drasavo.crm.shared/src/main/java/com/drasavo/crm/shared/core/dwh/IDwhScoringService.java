package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.exception.ProcessingException;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.service.IService;

public interface IDwhScoringService extends IService {
  /**
   * Score of one user. The caller passes no index, time range or weight.
   */
  BigDecimal getScore(UserKey userKey) throws ProcessingException;

  /**
   * @param indexUid
   *          the index the value belongs to
   * @param value
   *          actual and target value of the index
   * @param defaultScore
   *          score when the value has no target to measure it against
   * @param scoreWeight
   *          weight of the index in the score, null for the index's configured score weight
   * @return the score of one index: the value measured against its target, weighted
   */
  BigDecimal getPartialScore(Uid indexUid, DwhValue value, BigDecimal defaultScore, BigDecimal scoreWeight) throws ProcessingException;
}
