package com.syvetor.basis.componentprovider.syh.bean;

/**
 * A loan dialog's content, handed to the main business service.
 */
public class LoanDialogBean {
}
