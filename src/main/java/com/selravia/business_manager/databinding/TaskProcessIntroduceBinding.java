/*
 * Fills a task-process introduction panel. setTaskProcess stores a TaskProcessInTroduceData, marks
 * bit 0x1 and requests a rebind. executeBindings then copies eleven of its string fields into
 * eleven text views, one each. The cancel image is the only view found by id and the only view
 * handed to the superclass. The root and the eleven text views come from layout tags and are held
 * in this class.
 */
package com.selravia.business_manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selravia.business_manager.food_safty.R;

public class TaskProcessIntroduceBinding extends TaskProcessBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds =  new SparseIntArray();
		// Slot 12 is the only slot found by id. Slots 0 to 11 come from layout tags, which makes
		// 13 slots in all.
		sViewsWithIds.put(R.id.iv_cancel, 12);
	}

	private long mDirtyFlags = -1L;

	/**
	 * These twelve views are final fields of this class because the superclass constructor
	 * receives only the cancel image.
	 */
	private final RelativeLayout rootLayout;
	private final TextView tvExeUserName;
	private final TextView tvAgentEnable;
	private final TextView tvRectifyWorkId;
	private final TextView tvAuditUserName;
	private final TextView tvCcUserName;
	private final TextView tvTimeOfDuration;
	private final TextView tvRepetition;
	private final TextView tvPublishTime;
	private final TextView tvSubmitEndTime;
	private final TextView tvAuditEndTime;
	private final TextView tvScore;

	public TaskProcessIntroduceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes,
				sViewsWithIds));
	}
	private TaskProcessIntroduceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ImageView) bindings[12]
				);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Slots follow the layout tags, not the field order. tvExeUserName is slot 1,
		// tvAuditUserName through tvScore are slots 2 to 9, and tvAgentEnable and tvRectifyWorkId
		// are slots 10 and 11.
		this.tvExeUserName = (TextView) bindings[1];
		this.tvExeUserName.setTag(null);
		this.tvAgentEnable = (TextView) bindings[10];
		this.tvAgentEnable.setTag(null);
		this.tvRectifyWorkId = (TextView) bindings[11];
		this.tvRectifyWorkId.setTag(null);
		this.tvAuditUserName = (TextView) bindings[2];
		this.tvAuditUserName.setTag(null);
		this.tvCcUserName = (TextView) bindings[3];
		this.tvCcUserName.setTag(null);
		this.tvTimeOfDuration = (TextView) bindings[4];
		this.tvTimeOfDuration.setTag(null);
		this.tvRepetition = (TextView) bindings[5];
		this.tvRepetition.setTag(null);
		this.tvPublishTime = (TextView) bindings[6];
		this.tvPublishTime.setTag(null);
		this.tvSubmitEndTime = (TextView) bindings[7];
		this.tvSubmitEndTime.setTag(null);
		this.tvAuditEndTime = (TextView) bindings[8];
		this.tvAuditEndTime.setTag(null);
		this.tvScore = (TextView) bindings[9];
		this.tvScore.setTag(null);
		// setRootTag marks the root with this binding once the lookup tags are cleared.
		// invalidateAll then queues the first pass with flag 0x2.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the invalidate bit. Both it and the data bit 0x1 fall inside the 0x3 mask
				// that executeBindings tests.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Variable id 9 is the only one accepted; any other id returns false and leaves the
		// current data in place.
		if (9 == variableId) {
			setTaskProcess((com.selravia.outman.models.TaskProcessInTroduceData) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setTaskProcess( com.selravia.outman.models.TaskProcessInTroduceData TaskProcess) {
		this.taskProcess = TaskProcess;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// This notifies with the same id 9 that setVariable accepts.
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and then clearing under the lock means that a setTaskProcess call during the
			// pass sets a fresh bit and causes another rebind.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.selravia.outman.models.TaskProcessInTroduceData taskProcess = this.taskProcess;
		java.lang.String taskProcessExeUserName = null;
		java.lang.String taskProcessTimeOfDuration = null;
		java.lang.String taskProcessSubmitEndTime = null;
		java.lang.String taskProcessRepetition = null;
		java.lang.String taskProcessCcUserName = null;
		java.lang.String taskProcessAgentEnable = null;
		java.lang.String taskProcessRectifyWorkId = null;
		java.lang.String taskProcessPublishTime = null;
		java.lang.String taskProcessScore = null;
		java.lang.String taskProcessAuditEndTime = null;
		java.lang.String taskProcessAuditUserName = null;

		// Either bit in 0x3 triggers a full refresh. With a null taskProcess all eleven locals
		// stay null, and every text view is bound with null.
		if ((dirtyFlags & 0x3L) != 0) {


			if (taskProcess != null) {
				// read taskProcess.exeUserName
				taskProcessExeUserName = taskProcess.getExeUserName();
				// read taskProcess.timeOfDuration
				taskProcessTimeOfDuration = taskProcess.getTimeOfDuration();
				// read taskProcess.submitEndTime
				taskProcessSubmitEndTime = taskProcess.getSubmitEndTime();
				// read taskProcess.repetition
				taskProcessRepetition = taskProcess.getRepetition();
				// read taskProcess.ccUserName
				taskProcessCcUserName = taskProcess.getCcUserName();
				// read taskProcess.agentEnable
				taskProcessAgentEnable = taskProcess.getAgentEnable();
				// read taskProcess.rectifyWorkId
				taskProcessRectifyWorkId = taskProcess.getRectifyWorkId();
				// read taskProcess.publishTime
				taskProcessPublishTime = taskProcess.getPublishTime();
				// read taskProcess.score
				taskProcessScore = taskProcess.getScore();
				// read taskProcess.auditEndTime
				taskProcessAuditEndTime = taskProcess.getAuditEndTime();
				// read taskProcess.auditUserName
				taskProcessAuditUserName = taskProcess.getAuditUserName();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// Each getter feeds the text view with the matching name; for example, getAuditEndTime
			// feeds tvAuditEndTime.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgentEnable, taskProcessAgentEnable);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuditEndTime, taskProcessAuditEndTime);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuditUserName, taskProcessAuditUserName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCcUserName, taskProcessCcUserName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExeUserName, taskProcessExeUserName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishTime, taskProcessPublishTime);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRectifyWorkId, taskProcessRectifyWorkId);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRepetition, taskProcessRepetition);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, taskProcessScore);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmitEndTime, taskProcessSubmitEndTime);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeOfDuration, taskProcessTimeOfDuration);
		}
	}

	/**
	 * No observable fields are registered, so a field change never triggers a rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
/* flag mapping
   flag 0 (0x1L): taskProcess
   flag 1 (0x2L): invalidateAll
   flag mapping end*/
