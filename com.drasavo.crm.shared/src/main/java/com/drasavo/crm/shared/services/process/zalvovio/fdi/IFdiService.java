/*
 * Service contract for card and account operations whose results come back as web-service beans:
 * status changes, limit reads and changes, card replacement, a ping, a generic call chosen by
 * process type, and call logging. The eight specific operations each have a Recall counterpart
 * that takes a response id and a status instead of the original arguments.
 */
package com.drasavo.crm.shared.services.process.zalvovio.fdi;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.services.wsconsumer.fdi.FdiProcessType;
import com.drasavo.crm.shared.services.wsconsumer.fdi.bean.BasicWsBean;
import com.drasavo.crm.shared.services.wsconsumer.fdi.bean.BlockingWsBean;
import com.drasavo.crm.shared.services.wsconsumer.fdi.bean.LimitWsBean;
import com.drasavo.crm.shared.services.wsconsumer.fdi.bean.ReplacementCardWsBean;

import java.math.BigDecimal;
import java.util.Date;

public interface IFdiService extends IService {

  BlockingWsBean changeAccountStatus(String accountNo, String status) throws ProcessingException;

  BlockingWsBean changeCardStatus(String cardNo, String status) throws ProcessingException;

  BlockingWsBean changeMCTLStatus(String mctlMbrNo, String status) throws ProcessingException;

  LimitWsBean getCardLimit(String cardNo) throws ProcessingException;

  /**
   * Global limits are set per account number and card limits per card number; both take the same
   * amount, validity window, limit type, cycle and change kind, with those enum types nested in
   * LimitWsBean.
   */
  LimitWsBean changeGlobalLimit(String accountNo, BigDecimal lmtAmount, boolean fdi, Date lmtValidFrom, Date lmtValidTo, LimitWsBean.LimitType lmtType, LimitWsBean.CycleType lmtCycle, LimitWsBean.ChangeType lmtChgType)
      throws ProcessingException;

  LimitWsBean changeCardLimit(String cardNo, BigDecimal lmtAmount, boolean fdi, Date lmtValidFrom, Date lmtValidTo, LimitWsBean.LimitType lmtType, LimitWsBean.CycleType lmtCycle, LimitWsBean.ChangeType lmtChgType)
      throws ProcessingException;

  ReplacementCardWsBean replaceCard(String cardNo, String remark, Date validateTo) throws ProcessingException;

  BasicWsBean executePing() throws ProcessingException;

  /**
   * Takes a recall id next to the card number, whereas the dedicated Recall methods below take a
   * response id and a status.
   */
  BasicWsBean callGenericFdiWS(FdiProcessType processType, String cardNo, String recallId) throws ProcessingException;

  void logWsCall(BasicWsBean requestBean) throws ProcessingException;

  BlockingWsBean changeAccountStatusRecall(String fdiRespId, String status) throws ProcessingException;

  BlockingWsBean changeCardStatusRecall(String fdiRespId, String status) throws ProcessingException;

  BlockingWsBean changeMCTLStatusRecall(String fdiRespId, String status) throws ProcessingException;

  LimitWsBean getCardLimitRecall(String fdiRespId, String status) throws ProcessingException;

  LimitWsBean changeGlobalLimitRecall(String fdiRespId, String status) throws ProcessingException;

  LimitWsBean changeCardLimitRecall(String fdiRespId, String status) throws ProcessingException;

  ReplacementCardWsBean replaceCardRecall(String fdiRespId, String status) throws ProcessingException;

  BasicWsBean executePingRecall(String fdiRespId, String status) throws ProcessingException;
}
