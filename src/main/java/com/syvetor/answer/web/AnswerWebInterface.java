package com.syvetor.answer.web;

import com.syvetor.basis.componentprovider.web.BaseWebInterface;

/**
 * The quiz module's interface object for the web module's pages.
 */
public class AnswerWebInterface extends BaseWebInterface {
}
