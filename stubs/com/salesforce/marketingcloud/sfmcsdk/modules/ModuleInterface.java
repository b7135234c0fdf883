// Stand-in for Salesforce Marketing Cloud MobilePush SDK: common type of the SDK's modules.
package com.salesforce.marketingcloud.sfmcsdk.modules;

public interface ModuleInterface {
}
