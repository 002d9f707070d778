package com.telmeno.core.adcore.web;

/**
 * The SDK's web page in its second style (ui type 1): the same page as CommonWebViewActivity.
 */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
