package com.drasavo.crm.shared.core.process.report;

public class WrittenCorrespondenceTemplateReviewStepData {
}
