/*
 * Stand-in for Cling's ActionInvocation (Cling is not served here): one action with its input and
 * output arguments.
 */
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Service;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Inputs and outputs are plain strings keyed by argument name, where Cling holds typed argument
 * values.
 */
public class ActionInvocation {
    private final Service service;
    private final String actionName;
    private final Map<String, String> input;
    private final Map<String, String> output = new LinkedHashMap<>();

    public ActionInvocation(Service service, String actionName, Map<String, String> input) {
        this.service = service;
        this.actionName = actionName;
        this.input = input;
    }

    public Service getService() {
        return service;
    }

    public String getActionName() {
        return actionName;
    }

    public Map<String, String> getInput() {
        return input;
    }

    public Map<String, String> getOutput() {
        return output;
    }
}
