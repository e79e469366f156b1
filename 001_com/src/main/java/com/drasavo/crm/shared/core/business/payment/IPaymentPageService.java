package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.service.IService;

public interface IPaymentPageService extends IService {
}
