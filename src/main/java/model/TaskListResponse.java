/*
 * ApiResult reply whose response field carries the list of tasks.
 */
package model;

import com.hh.loseface.base.ApiResult;
import app.model.TaskEntity;
import java.util.List;

public class TaskListResponse extends ApiResult {

	public List<TaskEntity> response;

}
