package com.telmeno.core.support.functions.coin.bean;

/** The server's coin answer, parsed by fastjson; its fields' names are hidden, so none is mapped. */
public class UserCoinInfo {
}
